package com.jallelor.sdk.core.claim;

/** The kind of claim the server starts: a first enrolment or a verification against it. */
public enum ClaimType {
    ENROL, VERIFY
}
