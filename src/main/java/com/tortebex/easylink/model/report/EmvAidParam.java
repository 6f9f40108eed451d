package com.tortebex.easylink.model.report;

/** The EMV application parameters a setEmvAidParam report carries; nothing here reads a field of it. */
public class EmvAidParam {
}
