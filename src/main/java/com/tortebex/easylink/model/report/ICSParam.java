package com.tortebex.easylink.model.report;

/** The ICS parameters a setICSParam report carries; nothing here reads a field of it. */
public class ICSParam {
}
