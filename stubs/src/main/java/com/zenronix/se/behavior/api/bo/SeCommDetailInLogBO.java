// Stand-in for the search engine's commodity-detail visit record (outside code, not available here).
package com.zenronix.se.behavior.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SeCommDetailInLogBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long skuId;

    private String searchId;

    private String traceId;
}
