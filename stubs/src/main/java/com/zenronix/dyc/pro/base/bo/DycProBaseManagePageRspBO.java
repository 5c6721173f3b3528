// Stand-in for the maker's base paged response (outside code, not available here).
package com.zenronix.dyc.pro.base.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProBaseManagePageRspBO<T> extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private Integer pageNo;

    private Integer total;

    private Integer recordsTotal;
}
