// Stand-in for the order service's message history API (outside code, not available here); the project only injects it.
package com.zenronix.dyc.pro.egc.service.message.api;

public interface DycProMessageHisService {
}
