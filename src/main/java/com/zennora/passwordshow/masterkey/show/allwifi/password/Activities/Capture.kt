/*
 * Subclasses the barcode scanner's capture screen, adding no behaviour of its own.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import com.journeyapps.barcodescanner.CaptureActivity

class Capture  : CaptureActivity()
