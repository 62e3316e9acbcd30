/*
 * Starts the replay by creating the output directory, the HTML and response-time reporters, a diff
 * checker whose class name comes from config, and the Comparator. It then runs the Kafka consumer
 * on its own thread while the main thread reads console lines until "exit". A shutdown hook writes
 * the final status and counts.
 */
package com.paytm.trafficreplaykafka;

import com.paytm.comparator.rules.ComparisonDiffChecker;
import com.paytm.comparator.rules.FileWritingRuleDiff;
import com.paytm.comparator.rules.FileWritingRuleLeftEntries;
import com.paytm.comparator.rules.FileWritingRuleRightEntries;
import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;
import com.paytm.utils.HtmlFileWriter;
import com.paytm.utils.ResponseTimeFileReporter;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class Runner {

	public static Scanner appScanner;

	private static Comparator comparator;
	private static KafkaConsumerGoReplay consumer;
	private static HtmlFileWriter htmlWriter;
	 private static ResponseTimeFileReporter resTimeFileReporter;

	public static void main(String[] args) throws IOException, InterruptedException, InstantiationException, IllegalAccessException, ClassNotFoundException {
		System.out.println("Enter exit to close the program!");
		appScanner = new Scanner(System.in);
		
		// The hook is registered before comparator, htmlWriter and resTimeFileReporter are
		// assigned, so it relies on main having set them before the JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread()
	      {
				@Override
	         public void run()
	         {
	           System.out.println("Shutdown Hook is running !");
	           comparator.writeStatusToStatusFile();
	           htmlWriter.finishHtmlFile(comparator.getTotalCount(), comparator.getPassCount(),comparator.getFailCount_Comparable(), comparator.getFailCount_notComparable(),
	         		  comparator.getExceptionCount());
	           resTimeFileReporter.finishReport();
	            System.out.println("Exiting the Program. Good Bye !!");
	         }
	      });

		// Defaults to ./output, the first argument overrides it, and mkdirs also creates any
		// missing parent directories.
		String dirName = "./output";
		if (args.length > 0)
			dirName = args[0];

		 new File(dirName).mkdirs();
		 htmlWriter=new HtmlFileWriter(dirName);
		 resTimeFileReporter=new ResponseTimeFileReporter(dirName);
		 
		 // The configured class must have a public no-argument constructor and implement
		 // ComparisonDiffChecker, otherwise newInstance or the cast throws.
		 ComparisonDiffChecker diffChecker = (ComparisonDiffChecker) Class.forName(ConfigReader.getValue("classNameDiffChecker")).newInstance();

		 comparator = new Comparator(dirName,
					new FileWritingRuleLeftEntries(), new FileWritingRuleRightEntries(),
					new FileWritingRuleDiff(),diffChecker,htmlWriter,resTimeFileReporter);

		consumer = new KafkaConsumerGoReplay(comparator);
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					consumer.runConsumer();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};

		t.start();
		while (true) {
			String cmd = appScanner.nextLine();

			// Interrupting the consumer thread makes poll throw, which closes the consumer;
			// System.exit then triggers the shutdown hook.
			if (cmd.toLowerCase().trim().equals("exit")) {
				System.out.println("Stopping Kafka Consumer -- ");

				t.interrupt();
				System.exit(0);
			}

		}
	}

}
