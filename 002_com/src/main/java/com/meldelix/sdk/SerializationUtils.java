package com.meldelix.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtils {

	/**
	 * DeSerialize a byte array to an object.
	 * @return the deserialized object, or null if buffer is null
	 */
	public static Object deserialize(byte[] buffer) throws IOException, ClassNotFoundException {

		Object config = null;
		// A null buffer returns null without reading. Bytes without a valid stream header make the
		// ObjectInputStream constructor throw an IOException.
		if (buffer != null) {
			// Read the represented bytes from the buffer
			ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(buffer));
			// readObject throws ClassNotFoundException if a class in the stream cannot be loaded.
			// The stream is closed either way.
			try {
				Object object = inputStream.readObject();
				config = object;
			} finally {
				inputStream.close();
			}
		}
		return config;

	}

	/**
	 * Serialize an object to a byte array if the object implements the serialize interface
	 * @param objectToSerialize
	 * 			Object implementing the serialize interface
	 * @return byte array or null.
	 * 		NOTE - Nullable, null is returned when the object is null
	 * @throws IOException
	 */
	public static byte[] serialize(Serializable objectToSerialize) throws IOException {
		byte[] buffer = null;
		// Get stream to where we want to save this object
		if (objectToSerialize != null) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			try {
				objectOutputStream.writeObject(objectToSerialize);
				buffer = byteArrayOutputStream.toByteArray();
			} finally {
				objectOutputStream.close();
			}
		}
		return buffer;
	}
}
