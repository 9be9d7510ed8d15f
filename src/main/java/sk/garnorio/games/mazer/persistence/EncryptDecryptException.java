/*
 * Checked exception without a message, thrown when a string cannot be encrypted or decrypted.
 */
package sk.garnorio.games.mazer.persistence;

public class EncryptDecryptException extends Exception {
}
