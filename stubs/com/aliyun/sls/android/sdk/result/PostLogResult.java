// Stand-in for the Aliyun log service SDK (com.aliyun.sls, old LOGClient API; not served by a registry): the answer to a post.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
