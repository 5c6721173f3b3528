/*
 * Holds one order's delivery address and contact details as eighteen independent String fields,
 * running from country through province, city, county and town down to the street address, then
 * recipient company and name, landline, email, mobile, electronic invoice email and postal code.
 * Every field is reached only through a plain getter and setter that neither validate nor default,
 * so any field can be null or empty. equals, hashCode and toString all read the same eighteen
 * fields through the getters in declaration order. Two addresses are therefore equal only when
 * every field matches, with null matching only null.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import java.io.Serializable;

/**
 *
 * @Description 订单地址信息BO
 */
public class DycProSaasOrderAddressBO implements Serializable {
    /**
     * Stream version for Java serialization of this class; changing it makes instances written
     * before the change fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1911432131890371903L;
    /**
     * 收货国家编码
     */
    private String contactCountryId;
    /**
     * 收货国家名称
     */
    private String contactCountryName;
    /**
     * 收货省编码
     */
    private String contactProvinceId;
    /**
     * 收货省名称
     */
    private String contactProvinceName;
    /**
     * 收货地市编码
     */
    private String contactCityId;
    /**
     * 收货地市名称
     */
    private String contactCityName;
    /**
     * 收货地区编码
     */
    private String contactCountyId;
    /**
     * 收货地区名称
     */
    private String contactCountyName;
    /**
     * 收货乡镇编码
     */
    private String contactTownId;
    /**
     * 收货乡镇名称
     */
    private String contactTown;
    /**
     * 收货详细地址
     */
    private String contactAddress;
    /**
     * 收货单位
     */
    private String contactCompany;
    /**
     * 收货人
     */
    private String contactName;
    /**
     * 联系人固话
     */
    private String contactFixPhone;
    /**
     * 联系人邮箱
     */
    private String contactEmail;
    /**
     * 联系人电话
     */
    private String contactMobile;
    /**
     * 电子发票邮箱
     */
    private String eleTicketEmail;
    /**
     * 邮编
     */
    private String zipCode;

    /**
     * Each getter returns the stored reference unchanged, or null when the field was never set.
     * Because equals, hashCode and toString read through the getters rather than the fields, a
     * subclass that overrides a getter also changes what those methods compare and print.
     */
    public String getContactCountryId() {
        return this.contactCountryId;
    }

    public String getContactCountryName() {
        return this.contactCountryName;
    }

    public String getContactProvinceId() {
        return this.contactProvinceId;
    }

    public String getContactProvinceName() {
        return this.contactProvinceName;
    }

    public String getContactCityId() {
        return this.contactCityId;
    }

    public String getContactCityName() {
        return this.contactCityName;
    }

    public String getContactCountyId() {
        return this.contactCountyId;
    }

    public String getContactCountyName() {
        return this.contactCountyName;
    }

    public String getContactTownId() {
        return this.contactTownId;
    }

    /**
     * Returns the town name. Its property name is contactTown, without the Name suffix the other
     * levels use, so code that maps by JavaBeans property names must use that exact name.
     */
    public String getContactTown() {
        return this.contactTown;
    }

    public String getContactAddress() {
        return this.contactAddress;
    }

    public String getContactCompany() {
        return this.contactCompany;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactFixPhone() {
        return this.contactFixPhone;
    }

    public String getContactEmail() {
        return this.contactEmail;
    }

    public String getContactMobile() {
        return this.contactMobile;
    }

    /**
     * The invoice email is kept apart from contactEmail; nothing in this class copies one into the
     * other, so it stays null unless set on its own.
     */
    public String getEleTicketEmail() {
        return this.eleTicketEmail;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    /**
     * Setters store the argument as given, including null or blank text. No check ties an id to
     * its matching name, so setting contactProvinceId alone leaves contactProvinceName null, and
     * equality then also compares that null.
     */
    public void setContactCountryId(final String contactCountryId) {
        this.contactCountryId = contactCountryId;
    }

    public void setContactCountryName(final String contactCountryName) {
        this.contactCountryName = contactCountryName;
    }

    public void setContactProvinceId(final String contactProvinceId) {
        this.contactProvinceId = contactProvinceId;
    }

    public void setContactProvinceName(final String contactProvinceName) {
        this.contactProvinceName = contactProvinceName;
    }

    public void setContactCityId(final String contactCityId) {
        this.contactCityId = contactCityId;
    }

    public void setContactCityName(final String contactCityName) {
        this.contactCityName = contactCityName;
    }

    public void setContactCountyId(final String contactCountyId) {
        this.contactCountyId = contactCountyId;
    }

    public void setContactCountyName(final String contactCountyName) {
        this.contactCountyName = contactCountyName;
    }

    public void setContactTownId(final String contactTownId) {
        this.contactTownId = contactTownId;
    }

    public void setContactTown(final String contactTown) {
        this.contactTown = contactTown;
    }

    public void setContactAddress(final String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactCompany(final String contactCompany) {
        this.contactCompany = contactCompany;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setContactFixPhone(final String contactFixPhone) {
        this.contactFixPhone = contactFixPhone;
    }

    public void setContactEmail(final String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactMobile(final String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setEleTicketEmail(final String eleTicketEmail) {
        this.eleTicketEmail = eleTicketEmail;
    }

    /**
     * The zip code is held as text, so leading zeros survive, and no format or length is checked.
     */
    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns true for the same instance at once. Otherwise o must be a DycProSaasOrderAddressBO
     * (the instanceof test is false for null), must accept this object through canEqual, and must
     * match on all eighteen fields.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            // Identity short-cut: an object always equals itself without any field being read.
            return true;
        } else if (!(o instanceof DycProSaasOrderAddressBO)) {
            return false;
        } else {
            DycProSaasOrderAddressBO other = (DycProSaasOrderAddressBO) o;
            // Calling canEqual on the other object lets a subclass refuse the comparison: if it
            // overrides canEqual to require its own type, this base equals returns false when
            // handed that subclass.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block tests one field. break jumps past the block when both values
                // are null or String.equals reports equal content; any other case (exactly one
                // null, or different text) falls through to return false.
                label203:
                {
                    Object this$contactCountryId = this.getContactCountryId();
                    Object other$contactCountryId = other.getContactCountryId();
                    if (this$contactCountryId == null) {
                        if (other$contactCountryId == null) {
                            // Both values null counts as a match for this field.
                            break label203;
                        }
                    } else if (this$contactCountryId.equals(other$contactCountryId)) {
                        // String.equals compares characters, so two separate String objects
                        // holding the same text pass.
                        break label203;
                    }

                    // Reached for, say, country id "A" against "B", or "A" against null; the
                    // remaining fields are not examined.
                    return false;
                }

                // The country name is checked even when the country ids already matched, so both
                // must agree.
                label196:
                {
                    Object this$contactCountryName = this.getContactCountryName();
                    Object other$contactCountryName = other.getContactCountryName();
                    if (this$contactCountryName == null) {
                        if (other$contactCountryName == null) {
                            break label196;
                        }
                    } else if (this$contactCountryName.equals(other$contactCountryName)) {
                        break label196;
                    }

                    return false;
                }

                // The same null-safe test without a label: a mismatch returns false at once, and a
                // match falls through to the next field. The two forms behave identically.
                Object this$contactProvinceId = this.getContactProvinceId();
                Object other$contactProvinceId = other.getContactProvinceId();
                if (this$contactProvinceId == null) {
                    if (other$contactProvinceId != null) {
                        return false;
                    }
                } else if (!this$contactProvinceId.equals(other$contactProvinceId)) {
                    return false;
                }

                label182:
                {
                    Object this$contactProvinceName = this.getContactProvinceName();
                    Object other$contactProvinceName = other.getContactProvinceName();
                    if (this$contactProvinceName == null) {
                        if (other$contactProvinceName == null) {
                            break label182;
                        }
                    } else if (this$contactProvinceName.equals(other$contactProvinceName)) {
                        break label182;
                    }

                    return false;
                }

                label175:
                {
                    Object this$contactCityId = this.getContactCityId();
                    Object other$contactCityId = other.getContactCityId();
                    if (this$contactCityId == null) {
                        if (other$contactCityId == null) {
                            break label175;
                        }
                    } else if (this$contactCityId.equals(other$contactCityId)) {
                        break label175;
                    }

                    return false;
                }

                // The city name is compared after the city id. A shared id with differently
                // written names, for example with and without a trailing space, fails here.
                Object this$contactCityName = this.getContactCityName();
                Object other$contactCityName = other.getContactCityName();
                if (this$contactCityName == null) {
                    if (other$contactCityName != null) {
                        return false;
                    }
                } else if (!this$contactCityName.equals(other$contactCityName)) {
                    return false;
                }

                label161:
                {
                    Object this$contactCountyId = this.getContactCountyId();
                    Object other$contactCountyId = other.getContactCountyId();
                    if (this$contactCountyId == null) {
                        if (other$contactCountyId == null) {
                            break label161;
                        }
                    } else if (this$contactCountyId.equals(other$contactCountyId)) {
                        break label161;
                    }

                    return false;
                }

                label154:
                {
                    Object this$contactCountyName = this.getContactCountyName();
                    Object other$contactCountyName = other.getContactCountyName();
                    if (this$contactCountyName == null) {
                        if (other$contactCountyName == null) {
                            break label154;
                        }
                    } else if (this$contactCountyName.equals(other$contactCountyName)) {
                        break label154;
                    }

                    return false;
                }

                // The town id and the town name below are tested separately, so equal names under
                // different ids still make the objects unequal.
                Object this$contactTownId = this.getContactTownId();
                Object other$contactTownId = other.getContactTownId();
                if (this$contactTownId == null) {
                    if (other$contactTownId != null) {
                        return false;
                    }
                } else if (!this$contactTownId.equals(other$contactTownId)) {
                    return false;
                }

                label140:
                {
                    Object this$contactTown = this.getContactTown();
                    Object other$contactTown = other.getContactTown();
                    if (this$contactTown == null) {
                        if (other$contactTown == null) {
                            break label140;
                        }
                    } else if (this$contactTown.equals(other$contactTown)) {
                        break label140;
                    }

                    return false;
                }

                label133:
                {
                    Object this$contactAddress = this.getContactAddress();
                    Object other$contactAddress = other.getContactAddress();
                    if (this$contactAddress == null) {
                        if (other$contactAddress == null) {
                            break label133;
                        }
                    } else if (this$contactAddress.equals(other$contactAddress)) {
                        break label133;
                    }

                    return false;
                }

                label126:
                {
                    Object this$contactCompany = this.getContactCompany();
                    Object other$contactCompany = other.getContactCompany();
                    if (this$contactCompany == null) {
                        if (other$contactCompany == null) {
                            break label126;
                        }
                    } else if (this$contactCompany.equals(other$contactCompany)) {
                        break label126;
                    }

                    return false;
                }

                label119:
                {
                    Object this$contactName = this.getContactName();
                    Object other$contactName = other.getContactName();
                    if (this$contactName == null) {
                        if (other$contactName == null) {
                            break label119;
                        }
                    } else if (this$contactName.equals(other$contactName)) {
                        break label119;
                    }

                    return false;
                }

                // The landline is compared as raw text, so the same number written with and
                // without a separator counts as different.
                label112:
                {
                    Object this$contactFixPhone = this.getContactFixPhone();
                    Object other$contactFixPhone = other.getContactFixPhone();
                    if (this$contactFixPhone == null) {
                        if (other$contactFixPhone == null) {
                            break label112;
                        }
                    } else if (this$contactFixPhone.equals(other$contactFixPhone)) {
                        break label112;
                    }

                    return false;
                }

                // String.equals is exact and case-sensitive. An email differing only in letter
                // case, or a mobile number with extra spaces, makes the addresses unequal.
                Object this$contactEmail = this.getContactEmail();
                Object other$contactEmail = other.getContactEmail();
                if (this$contactEmail == null) {
                    if (other$contactEmail != null) {
                        return false;
                    }
                } else if (!this$contactEmail.equals(other$contactEmail)) {
                    return false;
                }

                Object this$contactMobile = this.getContactMobile();
                Object other$contactMobile = other.getContactMobile();
                if (this$contactMobile == null) {
                    if (other$contactMobile != null) {
                        return false;
                    }
                } else if (!this$contactMobile.equals(other$contactMobile)) {
                    return false;
                }

                // The invoice email is compared separately from contactEmail, so two addresses
                // with the same contact email still differ when their invoice emails differ.
                label91:
                {
                    Object this$eleTicketEmail = this.getEleTicketEmail();
                    Object other$eleTicketEmail = other.getEleTicketEmail();
                    if (this$eleTicketEmail == null) {
                        if (other$eleTicketEmail == null) {
                            break label91;
                        }
                    } else if (this$eleTicketEmail.equals(other$eleTicketEmail)) {
                        break label91;
                    }

                    return false;
                }

                // The postal code is the last field checked; a null code equals only another null
                // code, not an empty string.
                Object this$zipCode = this.getZipCode();
                Object other$zipCode = other.getZipCode();
                if (this$zipCode == null) {
                    if (other$zipCode != null) {
                        return false;
                    }
                } else if (!this$zipCode.equals(other$zipCode)) {
                    return false;
                }

                // Reached only after all eighteen comparisons passed. Field order decides only how
                // early a mismatch stops the walk, not the outcome.
                return true;
            }
        }
    }

    /**
     * Accepts any instance of this class or a subclass. equals calls it on the other object, so a
     * subclass can refuse equality with base instances by overriding it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasOrderAddressBO;
    }

    /**
     * Combines the fields in declaration order as result = result * 59 + h, using 43 when a field
     * is null. Java defines int overflow to wrap, so the result is deterministic. Objects equal
     * under equals get equal hashes because both methods read the same fields.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $contactCountryId = this.getContactCountryId();
        // With contactCountryId null, the first step gives 1 * 59 + 43 = 102; if
        // contactCountryName is also null, the next gives 102 * 59 + 43 = 6061. With every field
        // null, the running value exceeds the int range at the sixth step and wraps.
        result = result * 59 + ($contactCountryId == null ? 43 : $contactCountryId.hashCode());
        Object $contactCountryName = this.getContactCountryName();
        result = result * 59 + ($contactCountryName == null ? 43 : $contactCountryName.hashCode());
        Object $contactProvinceId = this.getContactProvinceId();
        result = result * 59 + ($contactProvinceId == null ? 43 : $contactProvinceId.hashCode());
        Object $contactProvinceName = this.getContactProvinceName();
        result = result * 59 + ($contactProvinceName == null ? 43 : $contactProvinceName.hashCode());
        Object $contactCityId = this.getContactCityId();
        result = result * 59 + ($contactCityId == null ? 43 : $contactCityId.hashCode());
        Object $contactCityName = this.getContactCityName();
        result = result * 59 + ($contactCityName == null ? 43 : $contactCityName.hashCode());
        Object $contactCountyId = this.getContactCountyId();
        result = result * 59 + ($contactCountyId == null ? 43 : $contactCountyId.hashCode());
        Object $contactCountyName = this.getContactCountyName();
        result = result * 59 + ($contactCountyName == null ? 43 : $contactCountyName.hashCode());
        Object $contactTownId = this.getContactTownId();
        result = result * 59 + ($contactTownId == null ? 43 : $contactTownId.hashCode());
        Object $contactTown = this.getContactTown();
        result = result * 59 + ($contactTown == null ? 43 : $contactTown.hashCode());
        Object $contactAddress = this.getContactAddress();
        result = result * 59 + ($contactAddress == null ? 43 : $contactAddress.hashCode());
        Object $contactCompany = this.getContactCompany();
        result = result * 59 + ($contactCompany == null ? 43 : $contactCompany.hashCode());
        Object $contactName = this.getContactName();
        result = result * 59 + ($contactName == null ? 43 : $contactName.hashCode());
        Object $contactFixPhone = this.getContactFixPhone();
        result = result * 59 + ($contactFixPhone == null ? 43 : $contactFixPhone.hashCode());
        Object $contactEmail = this.getContactEmail();
        result = result * 59 + ($contactEmail == null ? 43 : $contactEmail.hashCode());
        Object $contactMobile = this.getContactMobile();
        result = result * 59 + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        Object $eleTicketEmail = this.getEleTicketEmail();
        result = result * 59 + ($eleTicketEmail == null ? 43 : $eleTicketEmail.hashCode());
        Object $zipCode = this.getZipCode();
        // Each step multiplies everything before it, so the hash depends on field order as well as
        // content. Moving a step changes the hashes but not equality.
        result = result * 59 + ($zipCode == null ? 43 : $zipCode.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order as name=value inside the class name's parentheses. A
     * null field appears as the text null, and phone numbers and emails are printed in full, so
     * anything that logs this object records the complete contact data.
     */
    public String toString() {
        return "DycProSaasOrderAddressBO(contactCountryId=" + this.getContactCountryId() + ", contactCountryName=" + this.getContactCountryName() + ", contactProvinceId=" + this.getContactProvinceId() + ", contactProvinceName=" + this.getContactProvinceName() + ", contactCityId=" + this.getContactCityId() + ", contactCityName=" + this.getContactCityName() + ", contactCountyId=" + this.getContactCountyId() + ", contactCountyName=" + this.getContactCountyName() + ", contactTownId=" + this.getContactTownId() + ", contactTown=" + this.getContactTown() + ", contactAddress=" + this.getContactAddress() + ", contactCompany=" + this.getContactCompany() + ", contactName=" + this.getContactName() + ", contactFixPhone=" + this.getContactFixPhone() + ", contactEmail=" + this.getContactEmail() + ", contactMobile=" + this.getContactMobile() + ", eleTicketEmail=" + this.getEleTicketEmail() + ", zipCode=" + this.getZipCode() + ")";
    }
}
