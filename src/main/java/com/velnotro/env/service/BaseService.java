/*
 * Each instance creates its own BaseDao and exposes it through a public field.
 */
package com.velnotro.env.service;

import com.velnotro.env.dao.BaseDao;

public class BaseService {

	public BaseDao baseDao;

	public BaseService() {
		baseDao  = new BaseDao();
	}

}
