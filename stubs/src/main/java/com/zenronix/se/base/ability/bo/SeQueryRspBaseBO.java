// Stand-in for the search engine's base response of its record and log APIs (outside code, not available here).
package com.zenronix.se.base.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class SeQueryRspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode = "0000";

    private String respDesc = "成功";
}
