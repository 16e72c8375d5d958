// Stand-in for the Tencent IM V2 SDK (served only with Android-only native code): the outcome of a
// blacklist change for one user.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
}
