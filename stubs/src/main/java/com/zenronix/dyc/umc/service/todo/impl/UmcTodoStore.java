// Stand-in for the user center's to-do data (outside code, not available here): open to-dos by item code and object, put in by the test or try, and the ones deleted.
package com.zenronix.dyc.umc.service.todo.impl;

import org.springframework.stereotype.Component;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Component
public class UmcTodoStore {

    private final Set<String> todos = ConcurrentHashMap.newKeySet();

    private final List<String> deleted = new CopyOnWriteArrayList<>();

    public void putTodo(String busiItemCode, Long objId) {
        todos.add(busiItemCode + ":" + objId);
    }

    public boolean delete(String busiItemCode, Long objId) {
        String key = busiItemCode + ":" + objId;
        if (!todos.remove(key)) {
            return false;
        }
        deleted.add(key);
        return true;
    }

    /** The deleted to-dos as "busiItemCode:objId". */
    public List<String> getDeleted() {
        return deleted;
    }
}
