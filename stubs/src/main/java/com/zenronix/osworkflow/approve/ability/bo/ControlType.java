// Stand-in for the workflow engine's step control options (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ControlType implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 前加签 */
    private Boolean beforeCountersign = false;

    /** 后加签 */
    private Boolean afterCountersign = false;

    /** 转交 */
    private Boolean transferCountersign = false;

    /** 传阅 */
    private Boolean circulate = false;
}
