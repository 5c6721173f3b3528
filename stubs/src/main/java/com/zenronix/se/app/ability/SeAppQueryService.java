// Stand-in for the search engine's query API (outside code, not available here).
package com.zenronix.se.app.ability;

import com.zenronix.se.app.ability.bo.SeAppSearchReqBO;
import com.zenronix.se.app.ability.bo.SeAppSearchRspBO;

public interface SeAppQueryService {

    SeAppSearchRspBO search(SeAppSearchReqBO reqBO);

    SeAppSearchRspBO categoryList(SeAppSearchReqBO reqBO);
}
