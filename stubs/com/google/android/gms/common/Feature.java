package com.google.android.gms.common;

/** Stand-in for Play services' Feature: a capability that a call needs from its service. */
public class Feature {
}
