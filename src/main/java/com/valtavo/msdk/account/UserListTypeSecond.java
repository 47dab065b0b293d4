/*
 * Fastjson type token capturing List of UserModel, the same type as UserListTypeFirst.
 */
package com.valtavo.msdk.account;

import com.alibaba.fastjson.TypeReference;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

class UserListTypeSecond extends TypeReference<List<UserModel>> {
}
