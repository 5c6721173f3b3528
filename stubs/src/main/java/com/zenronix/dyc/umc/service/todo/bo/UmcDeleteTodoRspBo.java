// Stand-in for the user center's to-do delete answer (outside code, not available here).
package com.zenronix.dyc.umc.service.todo.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UmcDeleteTodoRspBo extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
