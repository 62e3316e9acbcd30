/*
 * Replays one HTTP request against two configured servers and compares their responses. Each
 * request is counted as a pass, a comparable failure, a non-comparable failure or an exception.
 * compare sends the same GET or POST to both hosts. When JsonPath queries are configured it
 * compares the node each query selects, otherwise the whole bodies; either way it parses the JSON
 * into maps, flattens them and diffs them with Guava's Maps.difference. All text goes through
 * writeToLogFile and writeToComparisonFile, which roll over to a new numbered file at a size limit
 * and also collect the text for the HTML node written at the end of compare. Writers, counters,
 * visited URLs and the per-request HTML buffers live on the instance, so overlapping compare calls
 * on one instance would mix their report text.
 */
package com.paytm.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.PathNotFoundException;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.paytm.comparator.rules.ComparisonDiffChecker;
import com.paytm.comparator.rules.ComparisonFileWritingRule;
import com.paytm.comparator.rules.ComparisonFileWritingRule_Diff;

import io.restassured.RestAssured;
import io.restassured.response.Response;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class Comparator {
	
	private File logFile; //stores the last log file into which logs are being written.
	private File comparisonResultFile; //stores the last log file into which comparison result is being written.

	/**
	 * Replaced by a fresh writer on a new numbered file whenever logFile reaches its size limit.
	 */
	private FileWriter logWriter;
	private FileWriter crWriter;
	
	private String dirName;
	
	/**
	 * Limits are in KB and are compared with file length divided by 1000, so a value of 500 rolls
	 * over at 500,000 bytes; a non-numeric value makes Integer.parseInt throw when the object is
	 * built.
	 */
	private long logFileMaxSizeAllowedInKB = Integer.parseInt(ConfigReader.getValue("logFileMaxSize"));
	private long comparisonResultMaxSizeAllowedInKB = Integer.parseInt(ConfigReader.getValue("comparisonResultMaxSize"));
	
	private static final String server1 = ConfigReader.getValue("server1");
	private static final String server2 = ConfigReader.getValue("server2");
	
	/**
	 * 26 letters plus 10 digits give 36 possible characters for each position of a request ID.
	 */
	private String ALPHA_NUMERIC_STRING = "abcdefghijklmnopqrstuvwxyz" + "0123456789";
	/**
	 * With the Gson provider, read returns Gson elements whose toString is JSON text, which
	 * compare wraps into an object before diffing.
	 */
	private Configuration conf = Configuration.builder().jsonProvider(new GsonJsonProvider()).build();
	
	/**
	 * compare adds a URL only after finishing it, including requests that failed or threw, so a
	 * later call with that URL returns early and counts nothing.
	 */
	private HashSet<String> urlsTraversed = new HashSet<String>();
	
	
	/**
	 * Running totals read by the getters and by writeStatusToStatusFile.
	 */
	int passCount=0, 
			failCount_comparable=0, 
			failCount_notComparable=0,
			exceptionCount=0,
			totalCount = 0; 

	private ComparisonFileWritingRule rule_comparisonResult_rightEntry;
	private ComparisonFileWritingRule rule_comparisonResult_leftEntry;

	/**
	 * The first three rules supply the text written for each differing entry; rule_diffMarker
	 * alone decides whether a diff counts as a failure.
	 */
	private ComparisonFileWritingRule_Diff rule_comparisonResult_diff;
	private ComparisonDiffChecker rule_diffMarker;
	private HtmlFileWriter htmlWriter;
	private ResponseTimeFileReporter responseTimeFileReporter;
	/**
	 * Per-request buffers, cleared at the start of compare, appended by the two write methods and
	 * handed to htmlWriter.
	 */
	String htmlFile_logText;
	String htmlFile_comparisonText;
	
	boolean isRunForMigrationTest = false;
	/**
	 * Static, so the value set by any constructor applies to all instances; it defaults to "http".
	 */
	private static String protocolServer2 = "http";
	
	
	/**
	 * dirName must be an existing directory, because the file index lookup lists it. FileWriter
	 * opens the next numbered log and comparison files from scratch.
	 */
	public Comparator(String dirName, ComparisonFileWritingRule 	rule_comparisonResult_leftEntry,
													ComparisonFileWritingRule 	rule_comparisonResult_rightEntry,
													ComparisonFileWritingRule_Diff rule_comparisonResult_diff,
													ComparisonDiffChecker rule_diffMarker,
													HtmlFileWriter htmlWriter,
													ResponseTimeFileReporter responseTimeFileReporter) throws IOException {
		
		this.dirName = dirName;
		
		this.logFile = getNewLogFile();
		this.logWriter = new FileWriter(logFile);
		
		this.comparisonResultFile = getNewComparisonFile();
		this.crWriter = new FileWriter(comparisonResultFile);
		
		this.rule_comparisonResult_leftEntry = 	rule_comparisonResult_leftEntry;
		this.rule_comparisonResult_rightEntry = rule_comparisonResult_rightEntry;
		this.rule_comparisonResult_diff = 		rule_comparisonResult_diff;
		this.rule_diffMarker = 	rule_diffMarker;
		this.htmlWriter = htmlWriter;
		this.responseTimeFileReporter = responseTimeFileReporter;
		
		// createNewExceptionFile opens files inside this subdirectory without creating it, so it
		// has to exist first.
		File exceptionFilesDirectory = new File(dirName + "/Exceptions");
		if(!exceptionFilesDirectory.exists()){
			exceptionFilesDirectory.mkdirs();
		}
		
		//check if this test run is for server migration
		if( ConfigReader.getValue("isRunForMigrationTest").equalsIgnoreCase("true") ||
			ConfigReader.getValue("isRunForMigrationTest").equalsIgnoreCase("yes") ) {
			isRunForMigrationTest = true;
		}
		
		//get protocol that will be used to make GET/POST calls on server 2
		String protocol2 = ConfigReader.getValue("protocolServer2_HTTP_OR_HTTPS");
		// Any value other than http or https, or a null one, leaves the current protocol
		// unchanged.
		if(protocol2 != null) {
			if(protocol2.equalsIgnoreCase("http")) {
				protocolServer2 = "http";
			}
			else if(protocol2.equalsIgnoreCase("https")) {
				protocolServer2 = "https";
			}
		}
	}

	public void compare(RequestType requestType, Protocol protocol, String url, Map<String, String> headers, String body) throws IOException {
		
		//avoid process same url again.
		if(!urlsTraversed.contains(url)){
			System.out.println("Replaying request for url -- " + url);
		}
		else{
			System.out.println("Already process this URL");
			return;
		}
		
		// Cleared so the HTML node holds only this request's text.
		htmlFile_logText = "";
		htmlFile_comparisonText = "";
		
		boolean differs_comparable = false, differs_notComparable = false, isExceptionOccured=false;
		// The random ID names this request's saved request, response and exception files and heads
		// its log entries.
		String requestID = requestIDGenerator();
		totalCount++;
		
		Response response_server1 = null, response_server2 = null;
		try{
			
			
			if(!url.startsWith("/")){
				url = "/" + url;
			}
			// Server1 uses the caller's protocol, lowercased; server2 uses the configured
			// protocolServer2. GET sends no headers or body.
			if(requestType == RequestType.GET){
				response_server1 =	RestAssured.given().
	    			when(). 
	    			get(protocol.toString().toLowerCase() + "://" + server1 +  url). 
	    			then().
	    			extract().response();
	    			
				response_server2 =	RestAssured.given().
		    			when(). 
		    			get(protocolServer2 + "://" + server2 + url). 
		    			then().
		    			extract().response();

			}
			else{//POST
				
				
				// POST sends the same headers and body to both servers.
				response_server1 =	RestAssured.given().
						headers(headers).
		    			body(body).
	    				when().
		    			post(protocol.toString().toLowerCase() + "://" + server1 +  url).
	    				then().
		    			extract().response();
	    			
				response_server2 =	RestAssured.given().
						headers(headers).
		    			body(body).
						when().
		    			post(protocolServer2 + "://" + server2 + url).
						then().
		    			extract().response();
				
			}
			
			//ResponseTimeFileReporter
			if(isRunForMigrationTest) {
				//at this point both response_server1 and response_server2 would have fetched
				final String uri = url;
				final Response res1 = response_server1;
				final Response res2 = response_server2;
				// The timing report is written on its own thread so it does not hold up the
				// comparison. The responses reach the Runnable through init, which returns the
				// instance itself.
				Thread t = new Thread(new Runnable() {
					
					String uri;
					Response res1;
					Response res2;
					
					public Runnable init(String url, Response res1, Response res2) {
						uri = url;
						this.res1 = res1;
						this.res2 = res2;
						return this;
					}
					@Override
					public void run() {
						responseTimeFileReporter.writeToReport(	uri,
								res1.getTime(), res1.getStatusCode(),
								res2.getTime(), res2.getStatusCode(),
								"", ""
								);
					}
				}.init(uri, res1, res2));
				t.start();
			}
				
				
				writeToLogFile(requestID);
				writeToComparisonFile("\n\nComparison result for request   " + requestID);
				writeToComparisonFile("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
	
				// A status mismatch marks the request as not comparable; the bodies are saved but
				// not diffed.
				if(response_server1.getStatusCode() != response_server2.getStatusCode()){
					writeToLogFile("     had differing status code");
					writeToComparisonFile("Differing Status server1 and server2 " 
					+ response_server1.getStatusCode() + "  ----  " + response_server2.getStatusCode());
					
					differs_notComparable = true;
					
					writeToFiles(requestID, url, response_server1.asString(), response_server2.asString());
					
					failCount_notComparable++;
				}
				else{
					
					// Kept as empty strings until a node is read, so the catch below can tell
					// whether the failure came before any comparison.
					String leftJson = "", rightJson = "";
					try {
						String leftJsonFull = response_server1.asString();
						String rightJsonFull = response_server2.asString();
						
						if(JsonPathQueriesProvider.getJsonPathQueries().size() >0 ){
							
							boolean isLeftNodeNotFound = false, isRightNodeNotFound = false;
							
							for (String query : JsonPathQueriesProvider.getJsonPathQueries()) {
								writeToComparisonFile("\nComparison result for JsonPath : " + query);
								
								// Reset for each query so a miss on an earlier path does not carry
								// over.
								isLeftNodeNotFound  = false;
								isRightNodeNotFound = false; 
								
								try{
									leftJson = JsonPath.using(conf).parse(leftJsonFull).read(query).toString();
								}
								catch(PathNotFoundException e){
									isLeftNodeNotFound = true;
								}
								
								try{
									rightJson = JsonPath.using(conf).parse(rightJsonFull).read(query).toString();
								}
								catch(PathNotFoundException e){
									isRightNodeNotFound = true;
								}
								
								// A path missing on both sides passes for this query, and a path
								// missing on one side fails it. Both cases skip the diff.
								if(isLeftNodeNotFound || isRightNodeNotFound){
									if(isLeftNodeNotFound && isRightNodeNotFound){
										writeToComparisonFile("Marking pass as node not found in both server1 and server2 response");
									}
									else{
										if(isLeftNodeNotFound){
											writeToComparisonFile("Marking fail as node not found in server1 response but present in server2 response");
											differs_comparable = true;
										}
										else{
											writeToComparisonFile("Marking fail as node not found in server2 response but present in server1 response");
											differs_comparable = true;
										}
									}
									
									continue;
								}
								
								leftJson = JsonPath.using(conf).parse(leftJsonFull).read(query).toString();
								rightJson = JsonPath.using(conf).parse(rightJsonFull).read(query).toString();
								
								if(rightJson.isEmpty() || leftJson.isEmpty()){
									writeToComparisonFile("Couldn't find any result for the jsonQuery !!");
									continue;
								}
								else{
									// Wraps the value under the last path segment to make a JSON
									// object the map parser accepts; for example, query
									// $.data.items with value [1,2] becomes {"items":[1,2]}.
									leftJson = "{\""+query.substring(query.lastIndexOf(".") + 1)+"\"" + ":" + leftJson + "}";
									rightJson = "{\""+query.substring(query.lastIndexOf(".") + 1)+"\"" + ":" + rightJson + "}";
									
									boolean diff = isLeftRightJsonDiffers(leftJson, rightJson);
									// Sticky: once any query differs, an equal result from a later
									// query cannot clear the failure.
									if(!differs_comparable){
										differs_comparable = diff;
									}
								}
							}
						}
						else{
							// Whole bodies are diffed. Bodies that are not JSON objects, such as
							// arrays, fail to parse into a map and end up in the catch below.
							leftJson = leftJsonFull;
							rightJson = rightJsonFull;
							
							if(leftJson.isEmpty() || rightJson.isEmpty()){
								writeToComparisonFile("Json response is empty ! Nothing to compare in original and replayed response");
							}
							else{
								differs_comparable = isLeftRightJsonDiffers(leftJson, rightJson);
							}
						}
						
						// Only passes are counted here; comparable failures are counted after the
						// try.
						if(!differs_comparable){
							passCount++;
							writeToComparisonFile("      Original and replayed responses are same!");
							writeToComparisonFile("\nURL is -- " + url);
							writeToLogFile("  responses are same");
						}
						
						writeToComparisonFile("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
					 
					} catch (Exception e) {
						
						//an empty side means the exception came before any comparison could be made
						if(leftJson.isEmpty() || rightJson.isEmpty()){
							// The exception is counted, its stack trace goes to a file and to the
							// comparison text, and both raw responses are saved.
							createNewExceptionFile(requestID, e);
							
							exceptionCount++;
							isExceptionOccured = true;
							writeToComparisonFile(e.getMessage());
							for (StackTraceElement ste : e.getStackTrace()) {
								writeToComparisonFile("\n" + ste.getFileName() + ", " + ste.getClassName() + ", " + ste.getMethodName() + " ," + "(" + ste.getLineNumber() +")");
							}
							
							writeToComparisonFile("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
							writeToFiles(requestID, url, response_server1.asString(), response_server2.asString());
							writeToLogFile("   exception occured - " + e.getMessage());
						}
						else if(leftJson.equals(rightJson)){
							// Fallback when diffing threw after both sides were read: plain text
							// equality decides. For example, identical JSON array bodies pass
							// here.
							passCount++;
							differs_comparable = false;
							writeToComparisonFile("      Original and replayed responses are same!");
							writeToComparisonFile("\nURL is -- " + url);
							writeToLogFile("  responses are same");
						}
						else{
							differs_comparable = true;
						}
							
					}
					
					// isExceptionOccured keeps a request from being counted both as an exception
					// and as a comparable failure.
					if(differs_comparable && !isExceptionOccured){
						failCount_comparable++;
						writeToLogFile("    had differering response bodies.");
						writeToFiles(requestID, url, response_server1.asString(), response_server2.asString());	
					}
				}
			
			
		}
		catch(Exception e){
			// Catches request or I/O failures from anywhere above. Its own logging sits in an
			// inner try, so if that logging throws, the original exception is still written to a
			// second file with a new timestamp.
			createNewExceptionFile(requestID, e);
			
			try{
				exceptionCount++;
				isExceptionOccured = true;
				writeToComparisonFile(e.getMessage());
				for (StackTraceElement t : e.getStackTrace()) {
					writeToComparisonFile("\n" + t.getFileName() + ", " + t.getClassName() + ", " + t.getMethodName() + " ," + "(" + t.getLineNumber() +")");
				}
				
				writeToComparisonFile("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				writeToFiles(requestID, url, response_server1.asString(), response_server2.asString());
				writeToLogFile("   exception occured - " + e.getMessage());
			}
			catch(Exception ex) {
				createNewExceptionFile(requestID, e);
			}
		}
		
		//write to html file
		TestStatus status = null;
		// Precedence is exception, then non-comparable failure, then comparable failure, then
		// pass.
		if(isExceptionOccured) {
			status = TestStatus.EXCEPTION;
		}
		else if(differs_notComparable){
			status = TestStatus.FAIL_NOT_COMPARABLE;
		}
		else if(differs_comparable){
			status = TestStatus.FAIL_COMPARABLE;
		}
		else {
			status = TestStatus.PASS;
		}
		
		htmlWriter.createRequestNode(requestID, totalCount, url,  
									htmlFile_logText, 
									htmlFile_comparisonText,
									status);	
		
		
		// Recorded only after the HTML node is created, so the early-return check in later calls
		// sees it.
		urlsTraversed.add(url);
	}
	
	/**
	 * Both strings must be JSON objects, because they are read into HashMaps, and parse errors
	 * propagate to the caller. Each of the three sections is written only when it has entries. The
	 * boolean comes from rule_diffMarker, so a written difference can still count as a pass.
	 */
	private boolean isLeftRightJsonDiffers(String leftJson, String rightJson) throws JsonParseException, JsonMappingException, IOException {
		
		ObjectMapper mapper = new ObjectMapper();
		TypeReference<HashMap<String,Object>> type = new TypeReference<HashMap<String, Object>>() {};
		
		Map<String,Object> leftMap = mapper.readValue(leftJson, type);
		Map<String,Object> rightMap = mapper.readValue(rightJson, type);

		Map<String, Object> leftFlatMap = FlatMapUtil.flatten(leftMap);
		Map<String, Object> rightFlatMap = FlatMapUtil.flatten(rightMap);
		
		// Splits keys into entries only on the left, only on the right, and present on both sides
		// with unequal values.
		MapDifference<String, Object> difference = Maps.difference(leftFlatMap, rightFlatMap);
		
		if(difference.entriesOnlyOnLeft().size() >0){
			writeToComparisonFile("Entries only in Original Response\n--------------------------");
		
			difference.entriesOnlyOnLeft().forEach(
				(key,value) -> {
					writeToComparisonFile(rule_comparisonResult_leftEntry.whatToWrite(key, value));
				}
				);
		}
		
		if(difference.entriesOnlyOnRight().size() > 0){
			writeToComparisonFile("\n\nEntries only in Replayed Response\n--------------------------");
			difference.entriesOnlyOnRight().forEach(
				(key,value) -> {
					writeToComparisonFile(rule_comparisonResult_rightEntry.whatToWrite(key, value));
				}
					);
		}
		
		if(difference.entriesDiffering().size() > 0){
			writeToComparisonFile("\n\nEntries differing\n--------------------------");
			difference.entriesDiffering().forEach(
				(key,value) -> {
					writeToComparisonFile(rule_comparisonResult_diff.whatToWriteInCaseOfDiff(key, value));
				}
					);
		}
		
		// The rule receives this comparator, the full diff and both wrapped JSON strings.
		return rule_diffMarker.shouldMarkAsDifference(this, difference, leftJson, rightJson);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getPassCount() {
		return passCount;
	}

	public int getFailCount_Comparable() {
		return failCount_comparable ;
	}
	
	public int getFailCount_notComparable() {
		return failCount_notComparable;
	}

	public int getExceptionCount() {
		return exceptionCount;
	}

	/**
	 * Writes requestID_req.txt, requestID_server1.txt and requestID_server2.txt; compare passes
	 * the URL as the request text.
	 */
	private void writeToFiles(String requestID, String request, String response_server1, String response_server2) throws IOException {
		
		File requestFile = new File(dirName + "/" + requestID + "_" 
										+ "req.txt");
		FileWriter fr1 = new FileWriter(requestFile);
		fr1.write(request);
		fr1.flush();
		
		File resServer1File = 	new File(dirName + "/" + requestID + "_" 
												+ "server1.txt");
		FileWriter fr2 = new FileWriter(resServer1File);
		fr2.write(response_server1);
		fr2.flush();

		
		File resServer2File = 	new File(dirName + "/" + requestID + "_" 
												+ "server2.txt");
		FileWriter fr3 = new FileWriter(resServer2File);
		fr3.write(response_server2);
		fr3.flush();
		
		try{
			fr1.close();
			fr2.close();
			fr3.close();
		} catch (Exception e) {
			
		}
		
	}
	
	/**
	 * Flushes before checking the size so length() includes this line. The check runs after the
	 * write, so a file can pass the limit by up to one line. With a 100 KB limit, 99,990 bytes
	 * plus a 20-byte line gives 100,010 / 1000 = 100, which triggers a rollover.
	 */
	private void writeToLogFile(String text) throws IOException {
		
		logWriter.write(text + "\n");
		logWriter.flush();
		
		if(logFile.length()/1000 >= logFileMaxSizeAllowedInKB){
			logWriter.close();
			logFile = getNewLogFile();
			logWriter = new FileWriter(logFile);
		}
		
		//write to html file
		htmlFile_logText = htmlFile_logText + text + "\n";
	}
	
	/**
	 * Empty text is dropped entirely, including from the HTML buffer. Write errors are printed and
	 * swallowed, but the text is still added to the HTML buffer.
	 */
	public void writeToComparisonFile(String text) {
		
		if(text.isEmpty())
			return;
		
		try{
			crWriter.write(text + "\n");
			crWriter.flush();
			
			if(comparisonResultFile.length()/1000 >= comparisonResultMaxSizeAllowedInKB){
				crWriter.close();
				comparisonResultFile = getNewComparisonFile();
				crWriter = new FileWriter(comparisonResultFile);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		
		htmlFile_comparisonText = htmlFile_comparisonText + text + "\n";
	}
	
	/**
	 * The next index is one more than the largest existing one; with log_1.txt and log_3.txt
	 * present, log_4.txt is created.
	 */
	private File getNewLogFile() throws IOException {
		
		int logFileIndex = getLargestFileIndexInDirectory(dirName, "log_");
		File file = new File(dirName + "/"+ "log_" +(logFileIndex+1) + ".txt");
		if (!file.exists()) {
			file.createNewFile();
		}	
		return file;
	}
	
	private File getNewComparisonFile() throws IOException {
		
		int comparisonFileIndex = getLargestFileIndexInDirectory(dirName, "ComparisonResult_");
		File file = new File(dirName + "/"+ "ComparisonResult_" +(comparisonFileIndex+1) + ".txt");
		if (!file.exists()) {
			file.createNewFile();
		}	
		return file;
	}
	
	
	
	/**
	 * Matches any name containing the filter, then parses the text between the last underscore and
	 * the last dot as an integer; for example, ComparisonResult_7.txt yields 7. It returns 0 when
	 * nothing matches, so the first file gets index 1.
	 */
	private static int getLargestFileIndexInDirectory(String dirName, String filter){
		
		File directory  = new File(dirName);
		
		File[] files = directory.listFiles(
				new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						if(name.contains(filter)){
							return true;
						}else{
							return false;
						}
						
					}
				}
				);
		
		int indexToReturn = 0;
		
		for (File currentFile : files) {
			String fileName = currentFile.getName();
			int currentFileIndex = Integer.parseInt(fileName.substring(fileName.lastIndexOf("_")+1,fileName.lastIndexOf(".")));
			if(currentFileIndex > indexToReturn){
				indexToReturn = currentFileIndex;
			}
		}
		
		return indexToReturn;
	}
	
	/**
	 * Builds 40 characters, each picked uniformly by Math.random from the 36-character alphabet;
	 * uniqueness is not checked.
	 */
	private String requestIDGenerator() {
		
		int count = 40;
		StringBuilder builder = new StringBuilder();
		
		while (count-- != 0) {
	        int character = (int)(Math.random()*ALPHA_NUMERIC_STRING.length());
	        builder.append(ALPHA_NUMERIC_STRING.charAt(character));
	    }
	    
		return builder.toString();
	}
	
	/**
	 * Overwrites status.txt with the current counters each time it is called; errors are only
	 * printed.
	 */
	public void writeStatusToStatusFile(){
		
		try{
			System.out.println("Writing to status file ... ");
			File file = new File(dirName + "/"+ "status" + ".txt");
			if (!file.exists()) {
				file.createNewFile();
			}
			
			FileWriter fw = new FileWriter(file);
			
			fw.write("==========================================================\n\n");
			fw.write("Total Hits              :  " + totalCount + "\n");
			fw.write("Success    \t\t\t  :  " + passCount + "\n");
			fw.write("Failed (Comparable)     :  " + failCount_comparable + "\n");
			fw.write("Failed (Not Comparable) :  " + failCount_notComparable + "\n");
			fw.write("Exceptions              :  " + exceptionCount + "\n");
			fw.write("\n==========================================================");
			fw.flush();
			fw.close();
			System.out.println("Status file written successfully !");
		}
		catch(Exception e){
			System.out.println("Error occured while writing to status file!");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The millisecond timestamp in the name lets several stack traces share one request ID; this
	 * relies on the Exceptions directory the constructor creates.
	 */
	public void createNewExceptionFile(String id, Exception ex){
		
		File f = new File(dirName + "/"
				 + "Exceptions/"
				 + id + "_"
				 + System.currentTimeMillis() + ".txt");
		
		try {
			PrintWriter pw = new PrintWriter(f);
			ex.printStackTrace(pw);
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
