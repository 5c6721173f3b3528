// Stand-in for the search engine's behavior log API (outside code, not available here).
package com.zenronix.se.behavior.api;

import com.zenronix.se.base.ability.bo.SeQueryRspBaseBO;
import com.zenronix.se.behavior.api.bo.SeCommDetailInLogBO;

public interface SeBehaviorLogAbilityService {

    SeQueryRspBaseBO putCommDetailInLog(SeCommDetailInLogBO logBO);
}
