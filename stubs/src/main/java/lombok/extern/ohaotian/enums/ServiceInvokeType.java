// Stand-in for the maker's service invoke types (outside code, not available here).
package lombok.extern.ohaotian.enums;

public enum ServiceInvokeType {
    SpringCloud
}
