/*
 * Response with no fields of its own. Its equals treats any two instances of this type as equal,
 * its hashCode is always 1 and its toString prints an empty field list, and none of these methods
 * looks at inherited state.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;

public class DycProSaasSscSubmitChosenInfoRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 7937915963676221176L;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DycProSaasSscSubmitChosenInfoRspBO)) return false;
        final DycProSaasSscSubmitChosenInfoRspBO other = (DycProSaasSscSubmitChosenInfoRspBO) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DycProSaasSscSubmitChosenInfoRspBO;
    }

    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    public String toString() {
        return "DycProSaasSscSubmitChosenInfoRspBO()";
    }
}
