// Stand-in for the search engine's query response (outside code, not available here).
package com.zenronix.se.app.ability.bo;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.se.base.ability.bo.SeQueryFilterBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SeAppSearchRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** "0" on success. */
    private String code;

    private String message;

    private Integer pageNo;

    private Integer total;

    private Integer recordsTotal;

    private String traceId;

    private String searchId;

    /** The indexed SKU documents of the page. */
    private List<JSONObject> skuList;

    private List<SeQueryFilterBO> queryFilterList;
}
