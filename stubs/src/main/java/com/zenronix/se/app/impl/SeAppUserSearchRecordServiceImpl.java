// Stand-in for the search engine's user search record API (outside code, not available here): pages and deletes the records searches left.
package com.zenronix.se.app.impl;

import com.zenronix.se.app.ability.SeAppUserSearchRecordService;
import com.zenronix.se.base.ability.bo.DeleteUserSearchRecordReqBO;
import com.zenronix.se.base.ability.bo.QueryUserSearchRecordReqBO;
import com.zenronix.se.base.ability.bo.QueryUserSearchRecordRspBO;
import com.zenronix.se.base.ability.bo.SeQueryRspBaseBO;
import com.zenronix.se.base.ability.bo.SeUserSearchRecordBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class SeAppUserSearchRecordServiceImpl implements SeAppUserSearchRecordService {

    @Autowired
    private SeStore store;

    @Override
    public QueryUserSearchRecordRspBO queryUserSearchRecord(QueryUserSearchRecordReqBO reqBO) {
        QueryUserSearchRecordRspBO rspBO = new QueryUserSearchRecordRspBO();
        if (StringUtils.isBlank(reqBO.getUserId()) || reqBO.getPageNo() == null || reqBO.getPageSize() == null || reqBO.getPageNo() < 1 || reqBO.getPageSize() < 1) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("用户ID和分页参数不能为空");
            return rspBO;
        }
        List<SeUserSearchRecordBO> mine = store.getRecords().values().stream().filter(r -> reqBO.getUserId().equals(r.getUserId()))
                .sorted(Comparator.comparing(SeUserSearchRecordBO::getCreateTime).reversed()).collect(Collectors.toList());
        rspBO.setRows(mine.stream().skip((long) (reqBO.getPageNo() - 1) * reqBO.getPageSize()).limit(reqBO.getPageSize()).collect(Collectors.toList()));
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(mine.size());
        rspBO.setTotal((mine.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize());
        return rspBO;
    }

    @Override
    public SeQueryRspBaseBO deleteUserSearchRecord(DeleteUserSearchRecordReqBO reqBO) {
        SeQueryRspBaseBO rspBO = new SeQueryRspBaseBO();
        if (CollectionUtils.isEmpty(reqBO.getRecordIds()) || !store.getRecords().keySet().containsAll(reqBO.getRecordIds())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("搜索记录不存在");
            return rspBO;
        }
        reqBO.getRecordIds().forEach(store.getRecords()::remove);
        return rspBO;
    }
}
