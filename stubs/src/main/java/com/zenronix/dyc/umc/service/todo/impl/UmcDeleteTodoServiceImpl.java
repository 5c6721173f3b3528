// Stand-in for the user center's to-do delete API (outside code, not available here): removes the to-do from UmcTodoStore.
package com.zenronix.dyc.umc.service.todo.impl;

import com.zenronix.dyc.umc.service.todo.UmcDeleteTodoService;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoReqBo;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoRspBo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UmcDeleteTodoServiceImpl implements UmcDeleteTodoService {

    @Autowired
    private UmcTodoStore store;

    @Override
    public UmcDeleteTodoRspBo deleteTodo(UmcDeleteTodoReqBo reqBo) {
        UmcDeleteTodoRspBo rspBo = new UmcDeleteTodoRspBo();
        if (!store.delete(reqBo.getBusiItemCode(), reqBo.getObjId())) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("待办不存在：" + reqBo.getBusiItemCode() + "/" + reqBo.getObjId());
        }
        return rspBo;
    }
}
