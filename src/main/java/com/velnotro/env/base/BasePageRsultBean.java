package com.velnotro.env.base;

import com.velnotro.env.bean.BaseResult;

/**
 * Reply envelope of the paged calls, read by FastJsonUtil.getPageResult: the same status, message
 * and result as every reply.
 */
public class BasePageRsultBean extends BaseResult {
}
