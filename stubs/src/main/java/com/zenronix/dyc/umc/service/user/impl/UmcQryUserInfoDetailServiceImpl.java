// Stand-in for the user center's user detail API (outside code, not available here): the project injects it but calls nothing on it.
package com.zenronix.dyc.umc.service.user.impl;

import com.zenronix.dyc.umc.service.user.UmcQryUserInfoDetailService;
import org.springframework.stereotype.Service;

@Service
public class UmcQryUserInfoDetailServiceImpl implements UmcQryUserInfoDetailService {
}
