/*
 * Holds a profile as public fields: identity and contact details, licence and ID card data with
 * picture paths and picture ids, an audit state and a transport state. Callers read and write the
 * fields directly, since there are no accessors, and unlike the other classes here it does not
 * extend BaseBean. Its only method, toString, lists every field in declaration order.
 */
package com.ralrezo.driverapp.bean;

public class GetDriverInfo {

    /**
     * Reference fields start null and int fields start at 0 until assigned, so a newly built
     * object holds no data.
     */
    public String userName;
    public String name;//姓名
    public String phone;//电话号
    public String email;//邮箱
    public String driverLicenseNum;//驾驶证编号
    public String driverLicensePic;//驾驶证图片
    public String lastLoginDate;//最后登陆时间
    public String remark;//描述
    public String transportState;
    public String transportStateName;
    public String idCardPositivePic;//身份证正面照
    public String idCardInversePic;//身份证反面照
    public String idCardNumber;//身份证号码
    public String drivingLicensedPic;//行驶证图片
    public String drivingLicensedNumber;//行驶证号号码
    public String headPortraitPic;//头像
    public String address;//司机地址
    public String birthday;//生日
    public String nationality;//国籍
    /**
     * sex, like auditState, is a number with a separate label field; nothing keeps a number and
     * its label in agreement.
     */
    public int sex;//性别
    public String sexName;//性别
    public String idCardValidityPeriod;//身份证有效期
    public String issuingAuthority;//签发机关
    public String driverLicenseLv;//驾驶证等级
    public String driverLicenseValidityPeriod;//驾驶证有效期
    public int auditState;// 审核状态
    public String auditStateName;//审核状态名称
    public String auditRemark;//审核备注
    public int id;//id
    /**
     * These picture ids are ints kept beside the picture strings above. The class does not link an
     * id to its picture field, so a caller changing one should update the other.
     */
    public int idCardInversePicId;//反面照id
    public int idCardPositivePicId;//正面照id
    public int driverLicensePicId;//驾驶证图片id

    @Override
    public String toString() {
        // Builds one string by concatenation, so a null reference field prints as the text null.
        // For example, with name set to "A" and phone unset, the output contains name='A',
        // phone='null'. The three picture ids are printed inside quotes, giving
        // idCardInversePicId='0' when unset.
        return "GetDriverInfo{" +
                "userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", driverLicenseNum='" + driverLicenseNum + '\'' +
                ", driverLicensePic='" + driverLicensePic + '\'' +
                ", lastLoginDate='" + lastLoginDate + '\'' +
                ", remark='" + remark + '\'' +
                ", transportState='" + transportState + '\'' +
                ", transportStateName='" + transportStateName + '\'' +
                ", idCardPositivePic='" + idCardPositivePic + '\'' +
                ", idCardInversePic='" + idCardInversePic + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", drivingLicensedPic='" + drivingLicensedPic + '\'' +
                ", drivingLicensedNumber='" + drivingLicensedNumber + '\'' +
                ", headPortraitPic='" + headPortraitPic + '\'' +
                ", address='" + address + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nationality='" + nationality + '\'' +
                ", sex=" + sex +
                ", sexName='" + sexName + '\'' +
                ", idCardValidityPeriod='" + idCardValidityPeriod + '\'' +
                ", issuingAuthority='" + issuingAuthority + '\'' +
                ", driverLicenseLv='" + driverLicenseLv + '\'' +
                ", driverLicenseValidityPeriod='" + driverLicenseValidityPeriod + '\'' +
                ", auditState=" + auditState +
                ", auditStateName='" + auditStateName + '\'' +
                ", auditRemark='" + auditRemark + '\'' +
                ", id=" + id +
                ", idCardInversePicId='" + idCardInversePicId + '\'' +
                ", idCardPositivePicId='" + idCardPositivePicId + '\'' +
                ", driverLicensePicId='" + driverLicensePicId + '\'' +
                '}';
    }
}
