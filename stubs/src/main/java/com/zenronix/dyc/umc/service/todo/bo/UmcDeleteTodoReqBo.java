// Stand-in for the user center's to-do delete request (outside code, not available here).
package com.zenronix.dyc.umc.service.todo.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UmcDeleteTodoReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long objId;

    private String busiItemCode;
}
