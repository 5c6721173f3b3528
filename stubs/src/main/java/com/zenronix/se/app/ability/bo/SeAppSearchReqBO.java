// Stand-in for the search engine's query request (outside code, not available here).
package com.zenronix.se.app.ability.bo;

import com.zenronix.se.base.ability.bo.SeComSortBO;
import com.zenronix.se.base.ability.bo.SeQueryFilterBO;
import com.zenronix.se.base.ability.bo.SeRangeFilterBo;
import com.zenronix.se.base.ability.bo.SeShouldBO;
import com.zenronix.se.base.ability.bo.SeTermsBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SeAppSearchReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean searchHostGoods;

    private Integer pageNo;

    private Integer pageSize;

    private Long userId;

    private String queryStr;

    private List<SeQueryFilterBO> queryFilterList;

    private String maxSalePrice;

    private String minSalePrice;

    private List<SeTermsBO> mustTermsList;

    private List<SeTermsBO> mustNotTermsList;

    private List<SeShouldBO> shouldList;

    private List<SeRangeFilterBo> seRangeFilterList;

    private List<SeComSortBO> comSortList;
}
