// Stand-in for WeChat's old SDK, served nowhere here.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
