// Stand-in for the user center's user API: interface UmcQryUserInfoDetailService (outside code, not available here).
package com.zenronix.dyc.umc.service.user;


public interface UmcQryUserInfoDetailService {
}
