/*
 * Plain holder of user profile fields, all public Strings read and written directly with no
 * accessors. Numeric-looking values such as balance and total stay text, so callers parse them
 * before doing arithmetic.
 */
package com.alnelio.bean;

public class UserInfoBean {

	public String create_time;
	public String head_url;
	public String phone;
	public String userid;
	public String liable_name;
	public String liable_identity;
	public String liable_identity_url;
	public String team_people_number;
	public String business_type;
	public String max_work;
	public String team_name;
	public String balance;
    public String total;
	public String position_county_id;
	public String provinceId;

}
