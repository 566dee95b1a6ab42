// Stand-in for the Getui push SDK: a command result (never produced here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
