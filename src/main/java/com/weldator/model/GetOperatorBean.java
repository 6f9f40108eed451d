/*
 * Describes one operator with its labels and switches as strings and its amount and number limits
 * as ints. It also holds ten optional extra fields, each with a show flag, a type, a label, a data
 * type and a mandatory boolean. The class only has getters, so none of its methods change a value.
 * Each extra field follows the same five-member pattern, so adding another field means adding all
 * five members and their getters.
 */
package com.weldator.model;

/**
 * One operator with its limits, labels and extra fields.
 */
public class GetOperatorBean {

    private String amtlabel;
    /**
     * These four switches are text, unlike the boolean enablefetchbill below, and must be compared
     * as strings.
     */
    private String enabledthinfo;
    private String enabledthplan;
    private String enableroffer;
    private String enablesimpleplan;
    private String id;
    private String isenabled;
    /**
     * Whether the price is fixed, kept as text next to the price, which is also text.
     */
    private String isfixedprice;
    private String mndatatype;
    /**
     * Label for the number input; it pairs with mndatatype and the two length bounds below.
     */
    private String mnlabel;
    private String note;
    private String price;
    private String providercode;
    private String providericon;
    private String providername;
    private String providersmscode;
    private String providertype;
    /**
     * Each extra field n has showfieldn, fieldntype, fieldnlabel and fieldndatatype, all text,
     * plus the boolean fieldnismandatory further down. The show flag is text, so it cannot be
     * tested as a boolean.
     */
    private String showfield1;
    private String field1type;
    private String field1label;
    private String field1datatype;
    private String showfield2;
    private String field2type;
    private String field2label;
    private String field2datatype;
    private String showfield3;
    private String field3type;
    private String field3label;
    private String field3datatype;
    private String showfield4;
    private String field4type;
    private String field4label;
    private String field4datatype;
    private String showfield5;
    private String field5type;
    private String field5label;
    private String field5datatype;
    private String showfield6;
    private String field6type;
    private String field6label;
    private String field6datatype;
    private String showfield7;
    private String field7type;
    private String field7label;
    private String field7datatype;
    private String showfield8;
    private String field8type;
    private String field8label;
    private String field8datatype;
    private String showfield9;
    private String field9type;
    private String field9label;
    private String field9datatype;
    private String showfield10;
    private String field10type;
    private String field10label;
    private String field10datatype;
    /**
     * The amount bounds are ints, and an int that was never set reads 0. If neither limit was set,
     * the check minamt <= amount <= maxamt accepts only 0.
     */
    private int maxamt;
    private int minamt;
    /**
     * The number-length bounds also read 0 when unset. For example, a minimum of 10 and a maximum
     * of 10 allow exactly ten characters.
     */
    private int mnlengthmax;
    private int mnlengthmin;
    /**
     * This is the only boolean among the operator switches: it reads false when unset, whereas the
     * text switches read null.
     */
    private boolean enablefetchbill;
    /**
     * The mandatory flags are booleans that default to false, so an extra field whose flag was
     * never set counts as optional.
     */
    private boolean field1ismandatory;
    private boolean field2ismandatory;
    private boolean field3ismandatory;
    private boolean field4ismandatory;
    private boolean field5ismandatory;
    private boolean field6ismandatory;
    private boolean field7ismandatory;
    private boolean field8ismandatory;
    private boolean field9ismandatory;
    private boolean field10ismandatory;

    /**
     * Each getter returns its field unchanged, so the text getters can return null when a value
     * was never set.
     */
    public String getAmtlabel() {
        return amtlabel;
    }

    public String getEnabledthinfo() {
        return enabledthinfo;
    }

    public String getEnabledthplan() {
        return enabledthplan;
    }

    public String getEnableroffer() {
        return enableroffer;
    }

    public String getEnablesimpleplan() {
        return enablesimpleplan;
    }

    public String getId() {
        return id;
    }

    public String getIsenabled() {
        return isenabled;
    }

    public String getIsfixedprice() {
        return isfixedprice;
    }

    public String getMndatatype() {
        return mndatatype;
    }

    public String getMnlabel() {
        return mnlabel;
    }

    public String getNote() {
        return note;
    }

    public String getPrice() {
        return price;
    }

    public String getProvidercode() {
        return providercode;
    }

    public String getProvidericon() {
        return providericon;
    }

    public String getProvidername() {
        return providername;
    }

    public String getProvidersmscode() {
        return providersmscode;
    }

    public String getProvidertype() {
        return providertype;
    }

    /**
     * Returns the show flag of extra field 1 as text, not as a boolean.
     */
    public String getShowfield1() {
        return showfield1;
    }

    public String getField1type() {
        return field1type;
    }

    public String getField1label() {
        return field1label;
    }

    public String getField1datatype() {
        return field1datatype;
    }

    public String getShowfield2() {
        return showfield2;
    }

    public String getField2type() {
        return field2type;
    }

    public String getField2label() {
        return field2label;
    }

    public String getField2datatype() {
        return field2datatype;
    }

    public String getShowfield3() {
        return showfield3;
    }

    public String getField3type() {
        return field3type;
    }

    public String getField3label() {
        return field3label;
    }

    public String getField3datatype() {
        return field3datatype;
    }

    public String getShowfield4() {
        return showfield4;
    }

    public String getField4type() {
        return field4type;
    }

    public String getField4label() {
        return field4label;
    }

    public String getField4datatype() {
        return field4datatype;
    }

    public String getShowfield5() {
        return showfield5;
    }

    public String getField5type() {
        return field5type;
    }

    public String getField5label() {
        return field5label;
    }

    public String getField5datatype() {
        return field5datatype;
    }

    public String getShowfield6() {
        return showfield6;
    }

    public String getField6type() {
        return field6type;
    }

    public String getField6label() {
        return field6label;
    }

    public String getField6datatype() {
        return field6datatype;
    }

    public String getShowfield7() {
        return showfield7;
    }

    public String getField7type() {
        return field7type;
    }

    public String getField7label() {
        return field7label;
    }

    public String getField7datatype() {
        return field7datatype;
    }

    public String getShowfield8() {
        return showfield8;
    }

    public String getField8type() {
        return field8type;
    }

    public String getField8label() {
        return field8label;
    }

    public String getField8datatype() {
        return field8datatype;
    }

    public String getShowfield9() {
        return showfield9;
    }

    public String getField9type() {
        return field9type;
    }

    public String getField9label() {
        return field9label;
    }

    public String getField9datatype() {
        return field9datatype;
    }

    /**
     * Extra field 10 is the last one; the extra fields run from 1 to 10.
     */
    public String getShowfield10() {
        return showfield10;
    }

    public String getField10type() {
        return field10type;
    }

    public String getField10label() {
        return field10label;
    }

    public String getField10datatype() {
        return field10datatype;
    }

    public int getMaxamt() {
        return maxamt;
    }

    public int getMinamt() {
        return minamt;
    }

    public int getMnlengthmax() {
        return mnlengthmax;
    }

    public int getMnlengthmin() {
        return mnlengthmin;
    }

    /**
     * This getter starts with "is" because it returns a boolean, while the text switches use
     * "get".
     */
    public boolean isEnablefetchbill() {
        return enablefetchbill;
    }

    /**
     * The mandatory getters follow the same boolean "is" pattern, which gives doubled names such
     * as isField1ismandatory.
     */
    public boolean isField1ismandatory() {
        return field1ismandatory;
    }

    public boolean isField2ismandatory() {
        return field2ismandatory;
    }

    public boolean isField3ismandatory() {
        return field3ismandatory;
    }

    public boolean isField4ismandatory() {
        return field4ismandatory;
    }

    public boolean isField5ismandatory() {
        return field5ismandatory;
    }

    public boolean isField6ismandatory() {
        return field6ismandatory;
    }

    public boolean isField7ismandatory() {
        return field7ismandatory;
    }

    public boolean isField8ismandatory() {
        return field8ismandatory;
    }

    public boolean isField9ismandatory() {
        return field9ismandatory;
    }

    public boolean isField10ismandatory() {
        return field10ismandatory;
    }
}
