package com.dordazo.common.utils;

/**
 * Download helper of the material store. MaterialListSearchAdapter declares a field of this type
 * but calls no member of it, so the class carries none.
 */
public class FileDownloader {
}
