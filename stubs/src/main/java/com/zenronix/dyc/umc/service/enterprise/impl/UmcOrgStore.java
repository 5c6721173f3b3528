// Stand-in for the user center's data (outside code, not available here): organisations, put in by the test or try that needs them.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class UmcOrgStore {

    private final Map<Long, UmcOrgInfoBo> orgs = new ConcurrentHashMap<>();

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
