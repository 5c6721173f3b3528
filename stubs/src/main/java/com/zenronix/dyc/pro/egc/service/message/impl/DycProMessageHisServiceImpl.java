// Stand-in for the order service's message history API (outside code, not available here); nothing calls it.
package com.zenronix.dyc.pro.egc.service.message.impl;

import com.zenronix.dyc.pro.egc.service.message.api.DycProMessageHisService;
import org.springframework.stereotype.Service;

@Service
public class DycProMessageHisServiceImpl implements DycProMessageHisService {
}
