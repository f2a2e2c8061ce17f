package com.selvifen.selvifen.model;

/**
 * One file entry of a v1 Collection ("Files"). No caller reads its contents yet.
 */
public class File {
}
