// Stand-in for the user center's to-do delete API (outside code, not available here).
package com.zenronix.dyc.umc.service.todo;

import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoReqBo;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoRspBo;

public interface UmcDeleteTodoService {

    UmcDeleteTodoRspBo deleteTodo(UmcDeleteTodoReqBo reqBo);
}
