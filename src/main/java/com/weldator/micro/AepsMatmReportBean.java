package com.weldator.micro;

/**
 * One AEPS or mATM transaction of the report; no caller reads a field of it yet.
 */
public class AepsMatmReportBean {

}
