// Stand-in for the order service's notice request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycEgcNoticeMessageReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sendId;

    private String sendName;

    private List<DycEgcNoticeMessageReceiveReqBO> dycEgcNoticeMessageReceiveReqBOS;

    private String taskCode;

    private JSONObject dataJson;
}
