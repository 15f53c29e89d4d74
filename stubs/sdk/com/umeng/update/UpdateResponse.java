// Stand-in for Umeng update (discontinued, no artifact): a found update; the stand-in never finds one.
package com.umeng.update;

public class UpdateResponse {
}
