/*
 * Uses the V1_13_R2 profile-field head texturing unchanged for this version.
 */
package com.calleria.rpgloot.nms;

public class V1_18_R2 extends V1_13_R2 {
}
