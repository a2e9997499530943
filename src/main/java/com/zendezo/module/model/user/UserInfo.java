/*
 * Stores a user's profile as a Realm record keyed by uid, with public fields wrapped in plain
 * getters and setters. Creating an instance stamps ctime with the current time in milliseconds. A
 * later setCtime call or a stored value replaces that time. toString prints every field in
 * declaration order.
 */
package com.zendezo.module.model.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户的基本信息
 *
 */
public class UserInfo extends RealmObject {

    /**
     * Realm keys records by uid, so it has to be unique among stored users; an unset uid is 0.
     */
    @PrimaryKey
    public long uid;
    public String phone;
    public String phoneAreaCode;
    public String nick;
    public String avatar;
    /**
     * Like the other int and boolean fields, this reads 0 or false until it is set.
     */
    public int age;
    public int sex;
    public int birthday;
    public int aliasNo;
    public int role;
    public String onlineStatus;
    public boolean isRecommend;
    public long ctime;
    public boolean isVip;
    /**
     * Unlike the other numbers, this is a boxed Long, so it can hold null when no expiry has been
     * recorded.
     */
    public Long vipExpireTime;
    public boolean isUserCertification;
    public boolean realPic;

    /**
     * Realm needs a public no-argument constructor to create instances, so this one must stay. It
     * also gives every new object a creation time.
     */
    public UserInfo(){

        ctime = System.currentTimeMillis();
    }

    public final int getAge() {
        return age;
    }

    public final int getAliasNo() {
        return aliasNo;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final int getBirthday() {
        return birthday;
    }

    /**
     * Without a setCtime call, this returns the time in milliseconds when the object was
     * constructed.
     */
    public final long getCtime() {
        return ctime;
    }

    public final String getNick() {
        return nick;
    }

    public final String getOnlineStatus() {
        return onlineStatus;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public final boolean getRealPic() {
        return realPic;
    }

    public final int getRole() {
        return role;
    }

    public final int getSex() {
        return sex;
    }

    public final long getUid() {
        return uid;
    }

    /**
     * Returns null when no expiry is set; unboxing that null to a long would throw a
     * NullPointerException.
     */
    public final Long getVipExpireTime() {
        return vipExpireTime;
    }

    public final boolean isRecommend() {
        return isRecommend;
    }

    public final boolean isUserCertification() {
        return isUserCertification;
    }

    public final boolean isVip() {
        return isVip;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setAliasNo(int aliasNo) {
        this.aliasNo = aliasNo;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public final void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public final void setNick(String nick) {
        this.nick = nick;
    }

    public final void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public final void setRealPic(boolean realPic) {
        this.realPic = realPic;
    }

    /**
     * The setter name drops the "is" prefix of the field, so setRecommend writes isRecommend;
     * setUserCertification and setVip follow the same pattern.
     */
    public final void setRecommend(boolean recommend) {
        this.isRecommend = recommend;
    }

    public final void setRole(int role) {
        this.role = role;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setUserCertification(boolean userCertification) {
        this.isUserCertification = userCertification;
    }

    public final void setVip(boolean vip) {
        this.isVip = vip;
    }

    public final void setVipExpireTime(Long vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    /**
     * Joins all seventeen fields into one string; null strings and a null vipExpireTime print as
     * "null".
     */
    @Override
    public String toString() {
        return "UserInfo(uid=" + uid + ", phone=" + phone + ", phoneAreaCode="
                + phoneAreaCode + ", nick=" + nick + ", avatar=" + avatar + ", age="
                + age + ", sex=" + sex + ", birthday=" + birthday + ", aliasNo="
                + aliasNo + ", role=" + role + ", onlineStatus=" + onlineStatus
                + ", isRecommend=" + isRecommend + ", ctime=" + ctime + ", isVip="
                + isVip + ", vipExpireTime=" + vipExpireTime + ", isUserCertification="
                + isUserCertification + ", realPic=" + realPic + ")";
    }
}
