/*
 * Serves message listing and deletion for callers who send an encrypted application code together
 * with an access token. Each method first rejects an empty appCode. It then takes the last 16
 * characters of the token as an SM4 key, decrypts appCode with it, and passes the plain code to
 * the injected message service. Outcomes map to fixed result codes, with 0000 on success. Cipher
 * objects are built per call, so nothing is kept between requests.
 */
package com.zenronix.dycpro.saas.order.message.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.zenronix.dyc.pro.egc.service.message.api.DycProMessageHisService;
import com.zenronix.dyc.pro.egc.service.message.api.DycProMessageService;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageDeleteReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryRspBO;
import com.zenronix.dycpro.saas.order.message.api.DycProSaasMessageService;
import com.zenronix.dycpro.saas.order.message.bo.DycProSaasMessageQueryReqBO;
import com.zenronix.dycpro.saas.order.message.bo.DycProSaasMessageQueryRspBO;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.message.api.DycProSaasMessageService")
public class DycProSaasMessageServiceImpl implements DycProSaasMessageService {
    @Autowired
    private DycProMessageService dycProMessageService;
    @Autowired
    private DycProMessageHisService dycProMessageHisService;

    /**
     * 消息查询接口
     */
    @Override
    @PostMapping("queryMessageList")
    public DycProSaasMessageQueryRspBO queryMessageList(@RequestBody DycProSaasMessageQueryReqBO reqBO) {
        //定义出参bo
        DycProSaasMessageQueryRspBO rspBO = new DycProSaasMessageQueryRspBO();
        //获取参数
        String appCode = reqBO.getAppCode();
        String accessToken = reqBO.getAccessToken();
        //校验参数信息
        if (StringUtils.isEmpty(appCode)) {
            rspBO.setResultCode("2001");
            rspBO.setResultMessage("用户权限不足");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }
        //取accessToken后16位作为SM4密钥解密appCode
        accessToken = StrUtil.subSufByLength(accessToken, 16);
        // The UTF-8 bytes of the token suffix form the SM4 key. A ciphertext that does not decrypt
        // under this key makes the library throw, so the method ends with an exception instead of
        // a result code.
        SymmetricCrypto sm = SmUtil.sm4(accessToken.getBytes(CharsetUtil.CHARSET_UTF_8));
        appCode = sm.decryptStr(appCode, CharsetUtil.CHARSET_UTF_8);
        //调用查询服务接口
        DycMessageQueryReqBO req = new DycMessageQueryReqBO();
        req.setAppCode(appCode);
        // An empty type is left unset on the request rather than passed on as an empty filter.
        if (!StringUtils.isEmpty(reqBO.getType())) {
            req.setType(reqBO.getType());
        }
        DycMessageQueryRspBO rspMassage = dycProMessageService.queryMessageList(req);
        // The same request drives both the page query and the total count, so both apply the same
        // appCode and type filter.
        Long count = dycProMessageService.countMessageList(req);
        //封装出参并返回
        rspBO.setTime(DateUtil.formatDateTime(new Date()));
        // The current time formatted just above is carried by both the success and the failure
        // response.
        if (null != rspMassage) {
            // isMore is 0 when the total count exceeds the number of messages returned, and 1
            // otherwise. For example, a count of 25 with 10 messages gives 0, while a count of 10
            // with 10 messages gives 1.
            if (count > rspMassage.getMessageList().size()) {
                rspBO.setIsMore(0);
            } else {
                rspBO.setIsMore(1);
            }
            rspBO.setResult(rspMassage.getMessageList());
            rspBO.setSuccess(true);
            rspBO.setResultMessage("操作成功");
            rspBO.setResultCode("0000");
            return rspBO;
        } else {
            // A null response from the message service gives code 0010, isMore 1 and no result.
            rspBO.setIsMore(1);
            rspBO.setResult(null);
            rspBO.setSuccess(false);
            rspBO.setResultMessage("返回数据为空");
            rspBO.setResultCode("0010");
            return rspBO;
        }
    }

    /**
     * 消息删除接口
     */
    @Override
    @PostMapping("deleteMessage")
    public DycProSaasMessageQueryRspBO deleteMessage(@RequestBody DycProSaasMessageQueryReqBO reqBO) {
        DycProSaasMessageQueryRspBO rspBO = new DycProSaasMessageQueryRspBO();
        //获取请求参数
        String appCode = reqBO.getAppCode();
        String accessToken = reqBO.getAccessToken();
        //校验参数信息
        if (StringUtils.isEmpty(appCode)) {
            rspBO.setResultCode("2001");
            rspBO.setResultMessage("用户权限不足");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }
        // This check runs after the appCode check, so a request missing both gets 2001 rather than
        // 1001.
        if (StringUtils.isEmpty(reqBO.getMsgId())) {
            rspBO.setResultCode("1001");
            rspBO.setResultMessage("参数为空");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }
        //取accessToken后16位作为SM4密钥解密appCode
        accessToken = StrUtil.subSufByLength(accessToken, 16);
        // Key derivation and decryption match the query method, and the service then receives the
        // decrypted code together with the message id.
        SymmetricCrypto sm = SmUtil.sm4(accessToken.getBytes(CharsetUtil.CHARSET_UTF_8));
        appCode = sm.decryptStr(appCode, CharsetUtil.CHARSET_UTF_8);
        //调用删除接口
        DycMessageDeleteReqBO req = new DycMessageDeleteReqBO();
        req.setAppCode(appCode);
        req.setMsgId(reqBO.getMsgId());
        int num = dycProMessageService.deleteMessage(req);
        // A return of 0 means no message matched this appCode and id, and is answered with 3102.
        // Any other count is reported as success.
        if (num == 0) {
            rspBO.setResultCode("3102");
            rspBO.setResultMessage("数据不存在");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }
        //返回
        rspBO.setResultCode("0000");
        rspBO.setResultMessage("操作成功");
        rspBO.setSuccess(true);
        rspBO.setResult(null);
        return rspBO;
    }
}
