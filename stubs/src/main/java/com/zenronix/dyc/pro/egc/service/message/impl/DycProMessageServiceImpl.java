// Stand-in for the order service's outbound message API (outside code, not available here): the messages of DycProOrderStore by app code.
package com.zenronix.dyc.pro.egc.service.message.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.message.api.DycProMessageService;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageDeleteReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProMessageServiceImpl implements DycProMessageService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycMessageQueryRspBO queryMessageList(DycMessageQueryReqBO reqBO) {
        DycMessageQueryRspBO rspBO = new DycMessageQueryRspBO();
        rspBO.setMessageList(find(reqBO).stream().map(m -> {
            DycMessageBO bo = new DycMessageBO();
            BeanUtils.copyProperties(m, bo);
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public Long countMessageList(DycMessageQueryReqBO reqBO) {
        return (long) find(reqBO).size();
    }

    @Override
    public synchronized int deleteMessage(DycMessageDeleteReqBO reqBO) {
        DycProOrderStore.Message message = store.messages().stream()
                .filter(m -> Objects.equals(reqBO.getMsgId(), m.getMsgId()) && Objects.equals(reqBO.getAppCode(), m.getAppCode()))
                .findFirst().orElse(null);
        return message == null ? 0 : (store.removeMessage(message.getMsgId()) == null ? 0 : 1);
    }

    private List<DycProOrderStore.Message> find(DycMessageQueryReqBO reqBO) {
        return store.messages().stream().filter(m -> Objects.equals(reqBO.getAppCode(), m.getAppCode())
                && (reqBO.getType() == null || reqBO.getType().equals(m.getType()))
                && (reqBO.getBomId() == null || reqBO.getBomId().equals(m.getBomId()))).collect(Collectors.toList());
    }
}
