// Stand-in for the PAX POSLink SDK (not served): common base of the terminal's responses.
package com.pax.poslink.base;

public class BaseResponse {
}
