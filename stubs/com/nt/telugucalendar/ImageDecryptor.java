package com.nt.telugucalendar;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Stand-in for the month-image decryptor. The month images are kept hidden from readers, so this
 * holds no decoder: it keeps the calls' shapes, decodes and writes nothing, and returns the app's
 * private "imageDir" folder, where the decoded page would be.
 */
public class ImageDecryptor {
	private static final ImageDecryptor instance = new ImageDecryptor();
	private Context context;

	public static ImageDecryptor getInstance() {
		return instance;
	}

	public void initialize(String key, String iv, Context context) throws NoSuchAlgorithmException {
		this.context = context;
	}

	public String decryptFile(String encryptedFileName, String fileName)
			throws NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException,
			NoSuchPaddingException, BadPaddingException, InvalidKeySpecException, IllegalBlockSizeException,
			IOException {
		return context.getDir("imageDir", Context.MODE_PRIVATE).getAbsolutePath();
	}
}
