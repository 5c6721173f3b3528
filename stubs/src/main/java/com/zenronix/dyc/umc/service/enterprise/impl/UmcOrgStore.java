// Stand-in for the user center's data (outside code, not available here): organisations (seed umc/orgs.json: company 9600, its department 9610 and the suppliers), tests put in more.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class UmcOrgStore {

    private final Map<Long, UmcOrgInfoBo> orgs = new ConcurrentHashMap<>();

    @PostConstruct
    public void loadSeed() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("umc/orgs.json").getInputStream(), StandardCharsets.UTF_8);
        JSON.parseArray(seed, UmcOrgInfoBo.class).forEach(this::putOrg);
    }

    public void putOrg(UmcOrgInfoBo org) {
        orgs.put(org.getOrgId(), org);
    }

    public UmcOrgInfoBo getOrg(Long orgId) {
        return orgId == null ? null : orgs.get(orgId);
    }

    public List<UmcOrgInfoBo> getOrgs() {
        return new ArrayList<>(orgs.values());
    }
}
