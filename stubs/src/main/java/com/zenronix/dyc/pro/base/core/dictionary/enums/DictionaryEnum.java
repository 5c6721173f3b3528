// Stand-in for the maker's dictionary enum contract (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

public interface DictionaryEnum {

    String getDictionaryCode();

    String getDictionaryName();

    String getCode();

    String getValue();
}
