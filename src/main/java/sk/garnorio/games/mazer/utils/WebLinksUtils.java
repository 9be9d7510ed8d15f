/*
 * Holds two web page address constants and declares one action to show each page.
 */
package sk.garnorio.games.mazer.utils;

public interface WebLinksUtils {
	String PRIVACY_POLICY_URL = "https://www.studio.example/privacypolicy.html";
	String TERMS_URL = "https://www.studio.example/termsandconditions.html";
	void showPrivacyPolicy();
	void showTerms();
}
